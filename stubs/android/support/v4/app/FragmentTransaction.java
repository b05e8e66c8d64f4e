/*
 * Stand-in for the support library's FragmentTransaction (android.support.v4.app): hands on to
 * the platform's android.app.FragmentTransaction.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add the fragment's view into the container view */
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
