package unnamed;

/**
 * Stand-in for an ML Kit logging record builder that ResultFields copies: timestamp, network,
 * source and four codes.
 */
public final class ResultBuilder {
    public Long timestamp;
    public NetworkDetails network;
    public SourceInfo source;
    public Integer codeA;
    public Integer codeB;
    public Integer codeC;
    public Integer codeD;
}
