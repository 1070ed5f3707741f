/*
 * Rebuilds a media3 Timeline.Window from a Bundle passed as an Object; fail throws
 * IllegalStateException carrying the given message.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Timeline;

public final class TimelineWindowParser implements Mapper {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public Object apply(Object obj) {
        return Timeline.Window.fromBundle((Bundle) obj);
    }
}
