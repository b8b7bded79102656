package app.data;

public final class ImageCompressor {
    // Runs the compression on a background dispatcher with the default limits.
    public static Object compress(byte[] bytes, d5.i continuation) {
        CompressionConfig config = new CompressionConfig();
        return i8.e0_2.L(i8.n0_2.a, new CompressImageLambda(bytes, config, null, 0), continuation);
    }
}
