/*
 * Runnable that calls the static hideNavigationFake method of NavigationBarActivityWrapper each
 * time it is run.
 */
package unnamed;

import com.taobao.tao.navigation.NavigationBarActivityWrapper;

public class NavigationHideTask implements Runnable{
    final NavigationBarActivityWrapper wrapper;
    public NavigationHideTask(NavigationBarActivityWrapper wrapper){
        this.wrapper = wrapper;
    }
    @Override
    public void run() {
        NavigationBarActivityWrapper.hideNavigationFake();
    }
}
