/*
 * Shared BigDecimal constants and the rounding mode for speed arithmetic; HALF_EVEN rounds ties to
 * the even neighbour, so 2.5 becomes 2 and 3.5 becomes 4.
 */
package app.speedtest;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class SpeedConstants {
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal GIGA = new BigDecimal("1000000000");
    public static final BigDecimal BITS_PER_BYTE = new BigDecimal("8");
    public static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_EVEN;
}
