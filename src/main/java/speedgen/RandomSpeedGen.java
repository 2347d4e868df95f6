package speedgen;

import java.util.Random;

/**
 * The link speed shown for a mobile network: a random figure from min up to (not including)
 * min + span, followed by the unit, e.g. (random, 600, 400, sb, " kbps") gives 400 to 999 kbps.
 */
public final class RandomSpeedGen {
    private RandomSpeedGen() {
    }

    public static String randomSpeed(Random random, int span, int min, StringBuilder sb, String unit) {
        // nextInt needs span > 0 or it throws. The result is min to min + span − 1.
        sb.append(random.nextInt(span) + min);
        sb.append(unit);
        // Returns the whole builder, so a reused builder keeps its earlier text in front.
        return sb.toString();
    }

    /** The speed test screen's name for the same figure. */
    public static String generate(Random random, int span, int min, StringBuilder sb, String unit) {
        return randomSpeed(random, span, min, sb, unit);
    }
}
