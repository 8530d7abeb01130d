package com.appodeal.ads;

final class Appodeal {

    /**
     * While set, no ad is shown.
     */
    static boolean paused;
}
