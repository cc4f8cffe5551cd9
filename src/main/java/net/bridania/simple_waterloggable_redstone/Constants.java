/*
 * Holds the mod's identifier, display name and one shared SLF4J logger as static constants.
 */
package net.bridania.simple_waterloggable_redstone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "simple_waterloggable_redstone";
    public static final String MOD_NAME = "Simple Waterloggable Redstone";
    /**
     * Logger is keyed by the display name, not MOD_ID.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
