package tv.cylenor.cxchatroom.messages.parser;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Builder;

import java.util.ArrayList;
import java.util.List;

public final class strAvg$Builder extends Builder<strAvg> {
    public List<ByteString> strs;

    public strAvg$Builder() {
    }

    /**
     * Passing null leaves strs unset.
     */
    public strAvg$Builder(strAvg message) {
        super(message);
        if(message != null) {
            this.strs = new ArrayList<ByteString>(message.strs);
        }
    }

    public final strAvg$Builder strs(List<ByteString> strs) {
        // The list is stored as given; build() passes it to the message constructor.
        this.strs = strs;
        return this;
    }

    @Override
    public final strAvg build() {
        return new strAvg(this);
    }
}
