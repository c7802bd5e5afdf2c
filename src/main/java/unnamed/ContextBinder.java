package unnamed;

public interface ContextBinder {
  ContextBinder withSerializer(Class type, ValueChecker serializer);
}
