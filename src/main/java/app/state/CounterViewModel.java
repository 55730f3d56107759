package app.state;

import f.q.q;
import f.q.z;

public final class CounterViewModel extends z {

  public final q<Integer> counter;

  public CounterViewModel() {
    // Starts at 0, so the first read is not null.
    counter = new q<>(0);
  }
}
