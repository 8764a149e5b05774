package dev.ellezo.wwc.domain;

public final class R {
  private R() {}
}
