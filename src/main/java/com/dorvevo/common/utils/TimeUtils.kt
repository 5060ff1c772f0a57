/*
 * Formats in the device's default time zone, with a new SimpleDateFormat per call because that
 * class isn't thread-safe.
 */
package com.dorvevo.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * A millisecond time as month, day and time of day, e.g. 12月15日 17:30.
     */
    @JvmStatic
    fun getMonthAndDayTime(time: Long): String =
        SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(Date(time))
}
