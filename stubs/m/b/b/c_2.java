// Stand-in for an unserved library base class of ReadProgress: nothing calls its members.
package m.b.b;

public class c_2 {
}
