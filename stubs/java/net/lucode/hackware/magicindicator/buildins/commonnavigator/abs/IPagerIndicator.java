package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's indicator type (not served); the adapters here return none.
 */
public interface IPagerIndicator {
}
