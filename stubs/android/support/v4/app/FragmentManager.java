/*
 * Stand-in for the support library's FragmentManager (android.support.v4.app): hands on to the
 * platform's android.app.FragmentManager; only the members this app calls.
 */
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
