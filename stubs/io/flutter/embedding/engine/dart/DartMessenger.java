package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Callback;
import unnamed.EditTransaction;
import unnamed.ErrorReporter;
import unnamed.MethodCallHandler;

/**
 * Stand-in for the Flutter engine's messenger (the engine can't be had here). It carries method-channel
 * calls both ways: what the Dart side (a driver or a test) calls is handed to the channel's handler, and
 * what the host calls on Dart goes to the Dart side set here, or is kept in dartCalls.
 */
public class DartMessenger implements EditTransaction {
    /** The Dart side: takes the host's calls on a channel and may answer through the callback. */
    public interface DartSide {
        void onCall(String channel, String method, Object arguments, Callback callback);
    }

    /** A call that the host made on Dart while no Dart side was set. */
    public static final class DartCall {
        public final String channel;
        public final String method;
        public final Object arguments;

        public DartCall(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }
    }

    public final Map<String, MethodCallHandler> handlers = new HashMap<>();
    public final List<DartCall> dartCalls = new ArrayList<>();
    public DartSide dartSide;

    @Override
    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments, Callback callback) {
        if (dartSide != null) {
            dartSide.onCall(channel, method, arguments, callback);
        } else {
            dartCalls.add(new DartCall(channel, method, arguments));
        }
    }

    // A call from Dart: a channel with no handler answers as not implemented, as the engine does.
    public void callFromDart(String channel, String method, Object arguments, Callback reply) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        handler.invoke(new ErrorReporter(method, arguments), reply);
    }
}
