package curve;

public final class Bezier {
    /**
     * The cubic's weighted term: (a * b + c) * d.
     */
    public static float blend(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }
}
