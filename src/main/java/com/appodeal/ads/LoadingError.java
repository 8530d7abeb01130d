/*
 * Reasons a load fails; each is logged by its enum name after the adapter class.
 */
package com.appodeal.ads;

public enum LoadingError {
    NoFill,
    TimeoutError,
    Canceled,
    IncorrectAdunit,
    ConnectionError,
    InternalError
}
