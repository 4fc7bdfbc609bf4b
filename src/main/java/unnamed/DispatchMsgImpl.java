/*
 * A mutable message filled in by setters. addParam appends non-null parameters in call order, and
 * getMessages returns that same list, not a copy. Time is 0 and type is null until they are set.
 */
package unnamed;

import com.alibaba.mobileim.channel.IDispatchMsg;
import com.alibaba.mobileim.channel.exception.WXRuntimeException;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

class DispatchMsgImpl implements IDispatchMsg {
    /**
     * Holds the value behind getId and setId.
     */
    private String text;
    private long time;
    private IDispatchMsg.DispatchMsgType type;
    private ArrayList<Object> params = new ArrayList<>();

    protected DispatchMsgImpl() {
    }

    public void addParam(Object param) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Null is rejected with WXRuntimeException, so this method never adds a null entry.
        // Duplicates are kept.
        if (param == null)
            throw new WXRuntimeException("param is null");
        this.params.add(param);
    }

    @Override
    public String getId() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.text;
    }

    @Override
    public ArrayList<Object> getMessages() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Callers get the live list, so any change they make alters this message.
        return this.params;
    }

    @Override
    public long getTime() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.time;
    }

    @Override
    public IDispatchMsg.DispatchMsgType getType() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.type;
    }

    @Override
    public void setId(String id) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.text = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(IDispatchMsg.DispatchMsgType type) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.type = type;
    }
}
