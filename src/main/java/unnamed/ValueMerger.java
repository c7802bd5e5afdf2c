package unnamed;

public interface ValueMerger extends Converter {
}
