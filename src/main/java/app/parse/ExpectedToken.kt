/*
 * Compares a span of input with a fixed text. On a match, i0 updates the state and returns false,
 * and otherwise it returns true. text() builds a message quoting the expected text.
 */
package app.parse

import android.text.TextUtils
import app.matcher.MessageSource
import d1.p_2
import d1.x

class ExpectedToken: p_2<ExpectedToken>, MessageSource {
  private val kind: Int
  var text: String? = null
  override fun getResult(): ExpectedToken {
    return this
  }
  override fun i0(text: CharSequence, start: Int, end: Int, state: x): Boolean {
    if (TextUtils.equals(text.subSequence(start, end), this@ExpectedToken.text)) {
      // keep the two low bits and set bit 2
      state.c = state.c and 3 or 4
      return false
    } else {
      return true
    }
  }
  
  override fun text(): String {
    return "expected '" + this@ExpectedToken.text + '\''
  }
  
  constructor(text: String?, kind: Int, z:Boolean) {
    this.kind = kind
    this.text = text
  }
  
  constructor(text: String, kind: Int) {
    this.kind = kind
    this.text = text
  }
  
  constructor() {
    this.kind = 3
  }
  
  /**
   * Kind 1 prints the bare text and kind 4 wraps it in angle brackets. Other kinds, including 3
   * from the no-argument constructor, fall back to the default.
   */
  override fun toString(): String {
    return when (kind) {
        1 -> text.toString()
        4 -> "<$text>"
        else -> super.toString()
        }
  }
}
