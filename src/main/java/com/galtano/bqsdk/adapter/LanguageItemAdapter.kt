/*
 * Binds LanguageModel rows whose checked state follows a shared MutableStateFlow rather than
 * adapter notifications. A tap on a row's card or radio button writes that row's id into the flow
 * and then calls onLanguageSelected. Each bound row collects the flow and checks its radio only
 * when the emitted id is its own, so one tap updates every visible row. An optional appearance
 * recolors the rows.
 */
package com.galtano.bqsdk.adapter

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.ViewLanguageItemBinding
import com.galtano.bqsdk.intro.BQIntroAppearance
import com.galtano.bqsdk.manager.LanguageId
import com.galtano.bqsdk.manager.LanguageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageItemAdapter(
    private val languages: List<LanguageModel>,
    private val selectedLanguage: MutableStateFlow<LanguageId>
) : RecyclerView.Adapter<LanguageItemAdapter.ViewHolder>() {
    /**
     * Called with the new id after the flow has been updated; when left null, taps only change the
     * flow.
     */
    var onLanguageSelected: ((LanguageId) -> Unit)? = null
    private var appearance: BQIntroAppearance? = null

    /** Rows take the intro palette: surface card, title-colored name, accent radio. */
    fun setAppearance(appearance: BQIntroAppearance) {
        this.appearance = appearance
        // Rebinds all rows so that rows already on screen pick up the new colors.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_language_item, parent, false)
        )
    }
    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.ivFlag.setImageResource(language.resFlag)
        holder.binding.tvName.setText(language.name)
        // When no appearance is set, the layout's own colors stay.
        appearance?.resolve(holder.itemView.context)?.let { colors ->
            holder.binding.cardView.setCardBackgroundColor(colors.surface)
            holder.binding.tvName.setTextColor(colors.title)
            holder.binding.radioButton.buttonTintList = ColorStateList.valueOf(colors.accent)
        }
        holder.binding.cardView.setOnClickListener {
            Log.d("AppLanguage", "onBindViewHolder: radioButton${language.id}")
            selectedLanguage.value = language.id
            onLanguageSelected?.invoke(selectedLanguage.value)
        }
        holder.binding.radioButton.setOnClickListener {
            Log.d("AppLanguage", "onBindViewHolder: radioButton${language.id}")
            selectedLanguage.value = language.id
            onLanguageSelected?.invoke(selectedLanguage.value)
        }

        // A recycled holder still runs the collector from its previous position; cancelling it
        // stops this row's radio from following the language it showed before.
        holder.job?.cancel()
        // StateFlow delivers its current value at once, so the radio gets its state as soon as the
        // row is bound, and the view change is switched to Main. For example, when the flow holds
        // the id of row 0, only row 0 ends up checked and every other bound row is unchecked.
        holder.job = CoroutineScope(Dispatchers.IO).launch {
            selectedLanguage.collectLatest { selected ->
                withContext(Dispatchers.Main){
                    holder.binding.radioButton.isChecked = selected == language.id
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ViewLanguageItemBinding.bind(itemView)
        var job: Job? = null
    }
}
