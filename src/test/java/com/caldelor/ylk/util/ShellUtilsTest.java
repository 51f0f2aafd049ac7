package com.caldelor.ylk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shell commands as the silent install runs them: its output is read for "Success". */
@RunWith(RobolectricTestRunner.class)
public class ShellUtilsTest {

    @Test(timeout = 30000)
    public void commandWithMoreOutputThanThePipeHoldsEndsWithAllOfIt() {
        ShellResult shell = ShellUtils.execCommand("seq 1 20000", false, true);
        assertEquals(0, shell.result);
        assertTrue(shell.successMsg.endsWith("1999920000"));
    }
}
