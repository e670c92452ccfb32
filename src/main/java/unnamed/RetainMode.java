/*
 * Enum of three modes, with ordinals 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum RetainMode
{
    KEEP, 
    SET, 
    CLEAR;
}
