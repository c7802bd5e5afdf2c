package unnamed;

/**
 * LiteRT's CPU accelerator options as TensorModelRunner sets them on its model options: the runtime's
 * defaults, nothing overridden.
 */
public final class CpuOptions {
}
