/*
 * Exposes an integer counter as LiveData starting at 0, kept across configuration changes as a
 * ViewModel.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CounterViewModel extends ViewModel {

  public final MutableLiveData<Integer> counter;

  public CounterViewModel() {
    counter = new MutableLiveData<>(0);
  }
}
