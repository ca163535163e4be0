/*
 * Shows a wheel date picker and posts each picked date on RxBus as a DateTimeEvent tagged with
 * this fragment's id. The id also decides whether updateTime applies the start or end values.
 * Create the fragment with newInstance so the id is set. Call updateTime or read date only after
 * the view exists, because picker finds its view lazily through requireView.
 */
package com.welsara.basemodule.dialog.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.basemodule.widget.wheelpicker.widgets.WheelDatePicker

class DateSelectFragment : BaseFragment() {
    /**
     * Read once on first use; it is 0 when there are no arguments or no "id" key, which makes
     * updateTime apply the start values.
     */
    private val mId by lazy {
        arguments?.getInt("id", 0) ?: 0
    }

    private val picker by lazy {
        requireView().findViewById<WheelDatePicker>(R.id.picker)
    }

    fun updateTime(
        sy: String,
        sm: String,
        sd: String,
        ey: String,
        em: String,
        ed: String
    ) {
        // Only the start-day string is checked: when it is exactly "+", the day column is hidden
        // whichever id this fragment has.
        if (sd == "+")
            picker.setShowDay(false)

        // Id 0 applies sy/sm/sd; any other id, such as 1, applies ey/em/ed.
        if (mId == 0) {
            picker.apply {
                setSelectedYear(sy.parseInt())
                setSelectedMonth(sm.parseInt())
                setSelectedDay(sd.parseInt())
            }
        } else {
            picker.apply {
                setSelectedYear(ey.parseInt())
                setSelectedMonth(em.parseInt())
                setSelectedDay(ed.parseInt())
            }
        }
    }

    val date: String
        get() = picker.dateStr

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bm_df_time_select_f, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two fragments sharing the bus are told apart only by the id carried in each event.
        picker.setOnDateSelectedListener { _, _, dateStr ->
            RxBus.get().post(DateTimeEvent(mId, dateStr))
        }
    }

    companion object {
        fun newInstance(id: Int) = DateSelectFragment().apply {
            val args = Bundle()
            args.putInt("id", id)
            arguments = args
        }
    }
}
