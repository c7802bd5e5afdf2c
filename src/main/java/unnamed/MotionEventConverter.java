/*
 * Turns an Android MotionEvent into fixed 288-byte pointer records in a little-endian direct
 * buffer and hands them to the renderer's JNI bridge. dispatchMotionEvent sizes the buffer from
 * the pointer count, chooses which pointers get records for the masked action, and calls
 * writePacket once per record. writePacket maps the action and tool type to codes, transforms the
 * position by the matrix and writes 36 eight-byte fields. pointerPositions keeps start positions
 * across events, so that a buttonless mouse press is reported under codes 7, 8 and 9, with deltas
 * from where it began.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.util.LongSparseArray;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.PriorityQueue;

public final class MotionEventConverter {
    public static final Matrix IDENTITY;
    /**
     * Keyed by the packed pointer id and tool type. Each value is a transformed two-element
     * position captured at a buttonless mouse press and removed when that sequence ends with code
     * 9.
     */
    public final HashMap pointerPositions = new HashMap();
    public final io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
    public final EventQueue eventQueue;
    /**
     * When true, every written record also stores a copy of its event in the shared queue under a
     * fresh id.
     */
    public final boolean queueEvents;

    public MotionEventConverter(io.flutter.embedding.engine.renderer.FlutterRenderer renderer, boolean queueEvents) {
        this.renderer = renderer;
        // The shared queue is created on first use.
        if (EventQueue.SHARED == null) {
            EventQueue.SHARED = new EventQueue(11);
        }
        this.eventQueue = EventQueue.SHARED;
        this.queueEvents = queueEvents;
    }

    // Maps a masked Android action to the engine's pointer change code, or -1 if unsupported.
    public static int mapPointerAction(int androidAction) {
        // For example, ACTION_DOWN and ACTION_POINTER_DOWN both give 4, and ACTION_OUTSIDE gives
        // -1, which makes writePacket write nothing.
        switch (androidAction) {
            case MotionEvent.ACTION_DOWN:
                return 4;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                return 6;
            case MotionEvent.ACTION_MOVE:
                return 5;
            case MotionEvent.ACTION_POINTER_DOWN:
                return 4;
            case MotionEvent.ACTION_CANCEL:
                return 0;
            case MotionEvent.ACTION_HOVER_MOVE:
            case MotionEvent.ACTION_SCROLL:
                return 3;
            case MotionEvent.ACTION_OUTSIDE:
            default:
                return -1;
        }
    }

    public final void writePacket(
            MotionEvent event,
            int dataIndex,
            int pointerAction,
            int flags,
            Matrix matrix,
            ByteBuffer buffer,
            Context bindingsContext) {
        // An unsupported action (-1) writes no bytes, which keeps the buffer on a 288-byte
        // boundary.
        if (pointerAction != -1) {

            int pointerDeviceId = event.getPointerId(dataIndex);
            // Packs the pointer id above the low three bits of the tool type: pointer id 2 with a
            // stylus (tool type 2) gives 2 << 3 | 2 = 18. This packed value keys pointerPositions
            // and is written as the device field.
            int pointerKind = pointerDeviceId << 3 | event.getToolType(dataIndex) & 7;
            int androidToolType = event.getToolType(dataIndex);

            int mappedKind;
            if (androidToolType != MotionEvent.TOOL_TYPE_FINGER) {
                if (androidToolType != MotionEvent.TOOL_TYPE_STYLUS) {
                    if (androidToolType != MotionEvent.TOOL_TYPE_MOUSE) {
                        if (androidToolType != MotionEvent.TOOL_TYPE_ERASER) {
                            mappedKind = 5;
                        } else {
                            mappedKind = 3;
                        }
                    } else {
                        mappedKind = 1;
                    }
                } else {
                    mappedKind = 2;
                }
            } else {
                mappedKind = 0;
            }

            float x = event.getX(dataIndex);
            float y = event.getY(dataIndex);

            float[] positions = new float[]{x, y};
            // mapPoints overwrites the array in place, so positions holds the transformed point
            // from here on.
            matrix.mapPoints(positions);
            HashMap records = this.pointerPositions;

            long rawMask;
            if (mappedKind == 1) {
                long mouseButtons = (long) event.getButtonState();
                // Mouse buttons keep only the low five bits of the button state. A mouse press
                // from SOURCE_MOUSE with none of those bits set records its start position.
                rawMask =
                        mouseButtons & 31L;
                if (rawMask == 0L && event.getSource() == InputDevice.SOURCE_MOUSE && pointerAction == 4) {
                    records.put(pointerKind, positions);
                }
            } else if (mappedKind == 2) {
                long stylusButtons = (long) event.getButtonState();
                // Stylus buttons shift four bits down and keep four: a button state of 96 gives 96
                // >> 4 = 6.
                rawMask = stylusButtons >> 4 & 15L;
            } else {
                rawMask = 0L;
            }

            int mapped = -1;

            // This is checked after the store above, so the press that records the position is
            // itself reported as code 7.
            boolean hoverExists = records.containsKey(pointerKind);

            if (hoverExists) {

                // While a start position exists, change codes 4, 5, and 6 or 0 become 7, 8 and 9.
                // Any other code, such as a hover's 3, writes nothing for this pointer.
                if (pointerAction == 4) mapped = 7;
                else if (pointerAction == 5) mapped = 8;
                else if (pointerAction == 6 || pointerAction == 0) mapped = 9;

                if (mapped == -1) {
                    return;
                }
            }

            long queueId = 0L;
            long stampMicros;

            if (this.queueEvents) {
                EventQueue eventQueue = this.eventQueue;
                // The id comes from a global counter, and the copied event stays in the queue's
                // map and pending set under that id. Without queueing, the id field is 0.
                long packetId = MotionEventIds.counter.incrementAndGet();
                MotionEvent copy = MotionEvent.obtain(event);
                ((LongSparseArray) eventQueue.events).put(packetId, copy);
                ((PriorityQueue) eventQueue.pendingIds).add(packetId);
                queueId = packetId;
            }

            boolean panZoomStart = event.getActionMasked() == MotionEvent.ACTION_SCROLL;
            // Event time is in milliseconds and is written in microseconds, so 1234 ms becomes
            // 1234000.
            stampMicros = event.getEventTime() * 1000L;
            buffer.putLong(queueId);
            buffer.putLong(stampMicros);

            // Records under a start position report the remapped code and kind 4 instead of the
            // action and tool kind.
            if (hoverExists) {
                buffer.putLong((long) mapped);
                buffer.putLong(4L);
            } else {
                buffer.putLong((long) pointerAction);
                buffer.putLong((long) mappedKind);
            }

            buffer.putLong(panZoomStart ? 1L : 0L);
            buffer.putLong((long) pointerKind);
            buffer.putLong(0L);

            // These records carry the stored start position; the distance moved from it is written
            // further down.
            if (hoverExists) {
                float[] prevPos =
                        (float[]) records.get(pointerKind);
                buffer.putDouble((double) prevPos[0]);
                buffer.putDouble((double) prevPos[1]);
            } else {
                buffer.putDouble((double) positions[0]);
                buffer.putDouble((double) positions[1]);
            }

            buffer.putDouble(0.0D);
            buffer.putDouble(0.0D);
            buffer.putLong(rawMask);
            buffer.putLong(0L);
            buffer.putLong(0L);
            buffer.putDouble((double) event.getPressure(dataIndex));

            double pressureMin;
            double pressureMax;
            // Without a device or a pressure axis range, pressure is reported on a 0 to 1 range.
            if (event.getDevice() != null) {
                InputDevice.MotionRange pressureRange = event.getDevice().getMotionRange(MotionEvent.AXIS_PRESSURE);
                if (pressureRange != null) {
                    pressureMin = (double) pressureRange.getMin();
                    pressureMax = (double) pressureRange.getMax();
                } else {
                    pressureMin = 0.0D;
                    pressureMax = 1.0D;
                }
            } else {
                pressureMin = 0.0D;
                pressureMax = 1.0D;
            }

            buffer.putDouble(pressureMin);
            buffer.putDouble(pressureMax);

            // Only stylus records carry the distance axis, and tilt below is likewise written only
            // for styluses.
            if (mappedKind == 2) {
                buffer.putDouble((double) event.getAxisValue(MotionEvent.AXIS_DISTANCE, dataIndex));
                buffer.putDouble(0.0D);
            } else {
                buffer.putDouble(0.0D);
                buffer.putDouble(0.0D);
            }

            buffer.putDouble((double) event.getSize(dataIndex));
            buffer.putDouble((double) event.getToolMajor(dataIndex));
            buffer.putDouble((double) event.getToolMinor(dataIndex));
            buffer.putDouble(0.0D);
            buffer.putDouble(0.0D);
            buffer.putDouble((double) event.getAxisValue(MotionEvent.AXIS_ORIENTATION, dataIndex));
            if (mappedKind == 2) {
                buffer.putDouble((double) event.getAxisValue(MotionEvent.AXIS_TILT, dataIndex));
            } else {
                buffer.putDouble(0.0D);
            }

            buffer.putLong((long) flags);
            // Scroll amounts are negated and scaled: with the fallback factor 48, a vertical
            // scroll value of 1.0 writes -48.0. dispatchMotionEvent passes a null context, so its
            // records use 48.
            if (panZoomStart) {
                double horizontalFactor;
                double verticalFactor;
                if (bindingsContext != null) {
                    ViewConfiguration viewConfig = ViewConfiguration.get(bindingsContext);
                    horizontalFactor = viewConfig.getScaledHorizontalScrollFactor();
                    verticalFactor = viewConfig.getScaledVerticalScrollFactor();
                } else {
                    horizontalFactor = 48.0D;
                    verticalFactor = 48.0D;
                }

                double scrollX = horizontalFactor * -event.getAxisValue(MotionEvent.AXIS_HSCROLL, dataIndex);
                double scrollY = verticalFactor * -event.getAxisValue(MotionEvent.AXIS_VSCROLL, dataIndex);
                buffer.putDouble(scrollX);
                buffer.putDouble(scrollY);
            } else {
                buffer.putDouble(0.0D);
                buffer.putDouble(0.0D);
            }

            if (hoverExists) {
                float[] prevPos =
                        (float[]) records.get(pointerKind);
                // Writes the delta from the start position: a start of (100, 200) and a current
                // point of (130, 190) write 30 and -10.
                buffer.putDouble((double) (positions[0] - prevPos[0]));
                buffer.putDouble((double) (positions[1] - prevPos[1]));
            } else {
                buffer.putDouble(0.0D);
                buffer.putDouble(0.0D);
            }

            buffer.putDouble(0.0D);
            buffer.putDouble(0.0D);
            buffer.putDouble(1.0D);
            buffer.putDouble(0.0D);
            buffer.putLong(0L);

            // Code 9 ends the sequence, so the start position is dropped only after this record is
            // complete, and the next press starts fresh.
            if (hoverExists && mapped == 9) {
                records.remove(pointerKind);
            }
        }
    }

    public final void dispatchMotionEvent(MotionEvent event, Matrix matrix) {
        int maskedAction = event.getActionMasked();
        int mappedAction = mapPointerAction(event.getActionMasked());
        // A down adds one record for the acting pointer, an up also refreshes the other fingers,
        // and any other action writes every pointer.
        boolean isContact = maskedAction == MotionEvent.ACTION_DOWN || maskedAction == MotionEvent.ACTION_POINTER_DOWN;
        boolean isRelease = !isContact && (maskedAction == MotionEvent.ACTION_UP || maskedAction == MotionEvent.ACTION_POINTER_UP);
        int deviceType = event.getToolType(event.getActionIndex());
        int deviceKind;
        if (deviceType != MotionEvent.TOOL_TYPE_FINGER) {
            if (deviceType != MotionEvent.TOOL_TYPE_STYLUS) {
                if (deviceType != MotionEvent.TOOL_TYPE_MOUSE) {
                    deviceKind = deviceType == MotionEvent.TOOL_TYPE_ERASER ? 3 : 5;
                } else {
                    deviceKind = 1;
                }
            } else {
                deviceKind = 2;
            }
        } else {
            deviceKind = 0;
        }

        // A finger lifting needs one extra record after its release, so the buffer gets a spare
        // 288-byte slot.
        boolean needsNoFingerHover =
                isRelease && deviceKind == 0;
        int pointerCount = event.getPointerCount();

        ByteBuffer byteBuffer = ByteBuffer.allocateDirect((pointerCount + (needsNoFingerHover ? 1 : 0)) * 288);
        // Each record is 36 longs or doubles, 288 bytes, which is the same stride used to size the
        // buffer.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        byte flagValue = 0;

        if (isContact) {
            this.writePacket(
                    event,
                    event.getActionIndex(),
                    mappedAction,
                    flagValue,
                    matrix,
                    byteBuffer,
                    null
            );
        } else if (isRelease) {
            // Every other finger still down gets a code 5 record with flag 1 before the release
            // itself.
            for (int i = 0; i < pointerCount; ++i) {
                if (i != event.getActionIndex() && event.getToolType(i) == MotionEvent.TOOL_TYPE_FINGER) {
                    this.writePacket(event, i, 5, 1, matrix, byteBuffer, null);
                }
            }

            this.writePacket(
                    event,
                    event.getActionIndex(),
                    mappedAction,
                    flagValue,
                    matrix,
                    byteBuffer,
                    null
            );
            // After a finger's release, the same pointer is written again with code 2 and flag 0.
            if (needsNoFingerHover) {
                this.writePacket(event, event.getActionIndex(), 2, 0, matrix, byteBuffer, null);
            }
        } else {
            for (int i = 0; i < pointerCount; ++i) {
                // Flags pack the pointer count above a low value of 2, so three pointers give 3 <<
                // 8 | 2 = 770.
                this.writePacket(event, i, mappedAction, pointerCount << 8 | 2, matrix, byteBuffer, null);
            }
        }

        // Each writePacket call adds 0 or 288 bytes, so the position stays a multiple of 288. The
        // position is passed as the packet length.
        if (byteBuffer.position() % 288 != 0) {
            throw new AssertionError("Packet position is not on field boundary");
        } else {
            this.renderer.flutterJNI.dispatchPointerDataPacket(byteBuffer, byteBuffer.position());
        }
    }

    static {
        IDENTITY = new Matrix();
    }
}
