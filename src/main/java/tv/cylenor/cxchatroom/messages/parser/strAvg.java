/*
 * A Wire protobuf message holding a single repeated bytes field, strs, with tag 1. Instances are
 * made through the nested Builder, and the message is immutable once built. Its equality compares
 * only the strs list, and its hash is computed once and cached.
 */
package tv.cylenor.cxchatroom.messages.parser;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class strAvg extends Message{
    public static final List<ByteString> DEFAULT_STRS = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> strs;

    strAvg(Builder builder) {
        super(builder);
        // Wire's immutableCopyOf copies the builder's list, so later changes to that list do not
        // reach the built message.
        this.strs = immutableCopyOf(builder.strs);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two messages are equal when they are the same object, or when both are strAvg instances
        // whose strs lists match by Message's equals helper.
        return obj == this?true:(!(obj instanceof strAvg)?false:this.equals(this.strs, ((strAvg)obj).strs));
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached value of 0 means not yet computed; a null list hashes to 1, so the cache is not
        // recomputed on every call.
        if(result == 0) {
            result = this.strs != null?this.strs.hashCode():1;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<strAvg> {
        public List<ByteString> strs;

        public Builder() {
        }

        public Builder(strAvg message) {
            super(message);
            if(message != null) {
                // Copies the message's list into a mutable ArrayList so the builder can edit it; a
                // null message leaves strs unset.
                this.strs = new ArrayList<ByteString>(message.strs);
            }
        }

        public final Builder strs(List<ByteString> strs) {
            // Keeps the caller's list reference; the copy happens only in build.
            this.strs = strs;
            return this;
        }

        @Override
        public final strAvg build() {
            return new strAvg(this);
        }
    }
}
