/*
 * Builds the message tab from fragment_message. The system-message row gets an ActionClickListener
 * of kind 16 that holds this fragment, and the conversation list is added as a child fragment in
 * the message_list container.
 */
package message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.light.MessageListFragment
import click.ActionClickListener
import com.momovvlove.mm.R

/**
 * The light flavour's message tab: a 系统消息 row (ActionClickListener kind 16) over the list of
 * conversations (MessageListFragment).
 */
class MessageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.system_msg).setOnClickListener(ActionClickListener(this, 16))
        // The child is added only on a first creation. After recreation the child fragment manager
        // restores the list by itself, so adding it again would put a second list on top.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.message_list, MessageListFragment()).commit()
        }
    }
}
