/*
 * Immutable snapshot that copies seven values from a ResultBuilder into typed final fields. A null
 * builder field stays null after the cast. A value of the wrong type throws ClassCastException in
 * the constructor.
 */
package unnamed;

public final class ResultFields {
    public final Long timestamp;
    public final NetworkDetails network;
    public final SourceInfo source;
    public final Integer codeA;
    public final Integer codeB;
    public final Integer codeC;
    public final Integer codeD;

    public ResultFields(ResultBuilder result) {
        this.timestamp = (Long) result.timestamp;
        this.network = (NetworkDetails) result.network;
        this.source = (SourceInfo) result.source;
        this.codeA = (Integer) result.codeA;
        this.codeB = (Integer) result.codeB;
        this.codeC = (Integer) result.codeC;
        this.codeD = (Integer) result.codeD;
    }
}
