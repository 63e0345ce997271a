// Stands in for the Android-PickerView fork's com.bigkoo.pickerview.listener.OnTimeSelectListener:
// this fork hands the chosen date and its text (with 上午/下午 when the AM/PM column is shown).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, String text);
}
