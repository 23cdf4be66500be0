// Stand-in for the Sunmi PayLib kernel (vendor SDK, not available here): the app only holds it as
// a type.
package sunmi.paylib;

/** Connection to the pay service. */
public class SunmiPayKernel {
}
