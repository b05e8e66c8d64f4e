/*
 * Stand-in for the support library's Fragment (android.support.v4.app), built on
 * android.app.Fragment: its lifecycle methods, getActivity(), getArguments(), setArguments(),
 * getResources(), getString() and startActivity() are the platform's.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
