package dev.ellezo.wwc.data;

public final class R {
  private R() {}
}
