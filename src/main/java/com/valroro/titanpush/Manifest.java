package com.valroro.titanpush;

/** Permissions declared by the app.
  */
public final class Manifest
{
  public static final class permission
  {
    /**
     * Full permission name, built on the app package name.
     */
    public final static String C2D_MESSAGE = "com.valroro.titanpush.permission.C2D_MESSAGE";
  }
}
