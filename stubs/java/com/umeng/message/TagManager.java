// Stand-in for the Umeng push SDK (not served): device tags. Tags live on the push server, which is
// not served, so adding them does nothing.
package com.umeng.message;

public class TagManager {
    public void add(String... tags) { }
}
