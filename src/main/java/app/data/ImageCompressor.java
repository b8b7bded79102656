package app.data;

public final class ImageCompressor {
    // Runs the compression on a background dispatcher with the default limits.
    public static Object compress(byte[] bytes, kotlin.coroutines.Continuation continuation) {
        CompressionConfig config = new CompressionConfig();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new CompressImageLambda(bytes, config, null, 0), continuation);
    }
}
