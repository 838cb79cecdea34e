// Stand-in for the unserved Baidu ad SDK's AdSettings: only the member this app calls.
package com.baidu.mobads;

public class AdSettings {
    public static boolean flag;

    public static void a(boolean value) {
        flag = value;
    }
}
