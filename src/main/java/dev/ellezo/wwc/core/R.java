package dev.ellezo.wwc.core;

public final class R {
  private R() {}
}
