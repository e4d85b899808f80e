// Stand-in for the support library's Fragment, which ARouter 1.5.2 (a support-library build) names:
// arouter-compiler looks the type up by name and arouter-api's bytecode refers to it.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
