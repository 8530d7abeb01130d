/*
 * Carries the placement a show asks for, such as "menu" or "default".
 */
package com.appodeal.ads;

class RenderParams {

    final String placement;

    RenderParams(String placement) {
        this.placement = placement;
    }
}
