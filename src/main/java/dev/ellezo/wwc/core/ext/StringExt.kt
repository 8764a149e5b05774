/*
 * Keeps only plus signs and ASCII digits, dropping every other character.
 */
package dev.ellezo.wwc.core.ext

fun String.removeInvalidCharacters(): String = replace("[^+\\d]".toRegex(), "")
