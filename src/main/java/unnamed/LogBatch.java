package unnamed;

/** datatransport's BatchedLogRequest: the log batch a CCT upload encodes. */
public final class LogBatch {
}
