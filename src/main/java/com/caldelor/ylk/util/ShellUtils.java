/*
 * Runs shell commands by starting one su or sh process and writing each command, followed by a
 * newline and then exit, to its standard input. It can optionally collect stdout and stderr before
 * waiting for the exit code. execCommand wraps a single command into the array form. The
 * ShellResult carries the exit code and, when requested, the collected text. Exceptions are logged
 * and leave the code at -1.
 */
package com.caldelor.ylk.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellUtils {

    /**
     * 在本地文件系统上执行一个Linux命令
     */
    public static ShellResult execCommand(String command, boolean isRoot, boolean isNeedResultMsg) {
        return execCommands(new String[] {command}, isRoot, isNeedResultMsg);
    }

    /**
     * 在同一个shell中按顺序执行多条命令
     */
    public static ShellResult execCommands(String[] commands, boolean isRoot,
        boolean isNeedResultMsg) {
        //无效的命令
        if (commands == null || commands.length == 0) {
            // A null or empty array returns -1 without starting a process, and both message fields
            // are null.
            return new ShellResult(-1, null, null);
        }
        int result = -1;

        DataOutputStream os = null;
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;

        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");//执行linux命令
            os = new DataOutputStream(process.getOutputStream());

            for (String command : commands) {
                // Null entries are skipped. The others are encoded with the platform default
                // charset.
                if (command == null) continue;//字符串为空，不输出\n

                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();//将写入在此输出流中的数据刷新到底层流
            }
            // The trailing exit lets the shell end once its input is consumed, so the reads below
            // reach end of stream and waitFor can return.
            os.writeBytes("exit\n");//退出
            os.flush();

            //获取执行命令的信息
            if (isNeedResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String s;
                // Lines are joined without separators, so output a and b on two lines becomes ab.
                // Stdout is drained completely before stderr is read.
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            }
            // Any exception thrown before this point leaves result at -1.
            result = process.waitFor();//读完输出后等待方法执行结束，并获取状态
        } catch (IOException e) {
            Logger.error("ShellUtils", "IOException :", e);
        } catch (Exception e) {
            Logger.error("ShellUtils", "Exception :", e);
        } finally {

            try {
                if (os != null) {
                    os.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
                Logger.error("ShellUtils", "IOException :", e);
            }
            if (process != null) {
                // The process is destroyed even on failure, after its streams are closed.
                process.destroy();//销毁进程
            }
        }
        return new ShellResult(result, successMsg == null ? null : successMsg.toString(),
            errorMsg == null ? null : errorMsg.toString());
    }

}
