/*
 * Sends every message to Android's log under one tag, to the Crashlytics log and, while logFile is
 * non-null, to the end of a text file. The three public levels differ only in the Android log
 * priority. start keeps the context and logs the app start through logInfo.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class LotusLog {

  private static Context appContext;
  private static File logFile;

  public static void start(final Context context) {
      appContext = context;
      logInfo("start Lotus app [" + Integer.toString(314) + "]");
  }

  public static void logInfo(String msg){
    Log.i("[Lotus]", msg);
    sendToCrashlytics(msg);
    appendToFile(msg);
  }

  public static void logError(String msg) {
      Log.e("[Lotus]", msg);
      sendToCrashlytics(msg);
      appendToFile(msg);
  }

  public static void logDebug(String msg) {
      Log.d("[Lotus]", msg);
      sendToCrashlytics(msg);
      appendToFile(msg);
  }



  private static void sendToCrashlytics(String message) {
      Crashlytics.log(message);
  }

  private static void appendToFile(String message) {
      // Append to file as well
      if (logFile != null) {
          try {
              // The true flag opens the file in append mode, so earlier lines stay, and each
              // message opens and closes its own stream.
              FileOutputStream fOut = new FileOutputStream(logFile, true);
              OutputStreamWriter myOutWriter =
                      new OutputStreamWriter(fOut);
              myOutWriter.write(message);
              myOutWriter.write("\n");

              myOutWriter.flush();
              myOutWriter.close();

              fOut.close();
          } catch (FileNotFoundException e) {
              e.printStackTrace();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
}
