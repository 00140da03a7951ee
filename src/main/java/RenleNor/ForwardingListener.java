/*
 * Adapts a ResultListener2 event stream to an optional DelegateListener and wraps a Decoder set up
 * with fixed defaults. The Decoder is built with this object as its listener, so every event it
 * raises passes through the five callbacks here and on to the delegate. decode is the entry point
 * for turning text into a result.
 */
package RenleNor;

public class ForwardingListener implements ResultListener2 {

  private Decoder decoder = null;
  private DelegateListener listener = null;
  
  public ForwardingListener() {
    this(null);
  }
  
  public ForwardingListener(DelegateListener l) {
    this(l, null);
  }

  public ForwardingListener(DelegateListener l, Object caller) {
    listener = l;
    try {
      // With no caller given, this listener also stands in as the caller handed to the Decoder.
      decoder = new Decoder(this, (caller == null) ? this : caller);
      // The initializing flag stays raised for the whole run of setters below and is lowered
      // outside the try, so it is reset even when a setter throws.
      decoder.initializing = true;

      decoder.setStrictMode(false);
      decoder.setInputText("");
      decoder.setMode(3);
      decoder.setStartIndex(0);
      decoder.setInputFile("");
      decoder.setOutputFile("");
      decoder.setAutoReset(true);
      decoder.setConfig("");
      decoder.setValidate(true);
    } catch (EngineException ex) {}
    decoder.initializing = false;
  }
  
  public String decode(String data) {
    try {
      // EngineException is rethrown wrapped in RuntimeWrapperException, so callers need no
      // checked-exception handling.
      return decoder.decode(data);
    } catch (EngineException ex) {
      throw new RuntimeWrapperException(ex);
    }
  }

  @Override
  public void onEnter(int i, boolean[] skip) {
    // A null delegate is allowed; each callback then drops its event.
    if (listener != null) {
      listener.onEnter(i, skip);
    }
  }

  @Override
  public void onLeave(int i) {
    if (listener != null) {
      listener.onLeave(i);
    }
  }

  @Override
  public void onEvent(String variable, int i, int pos, String value, boolean[] skip) {
    if (listener != null) {
      listener.onEvent(variable, i, pos, value, skip);
    }
  }

  @Override
  public void onNames(String[] names, boolean[] skip){
    if (listener != null) {
      listener.onNames(names, skip);
    }
  }

  @Override
  public void onData(byte[] data, String variable, long offset, int len) {
    if (listener != null) {
      listener.onData(data, variable, offset, len);
    }
  }
  
}
