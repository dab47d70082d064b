// R8-renamed lifecycle-observer type stand-in.
package androidx.lifecycle;

public interface q extends LifecycleObserver {}
