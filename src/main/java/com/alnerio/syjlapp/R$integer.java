package com.alnerio.syjlapp;

/**
 * Integer resource constants. Type byte 0x08 marks this build's integer table.
 */
public final class R$integer {
    /**
     * This value is the resource id, not the integer itself. The number it names has to be read
     * through Resources.getInteger with this constant.
     */
    public static final int google_play_services_version = 0x7f080000;
}
