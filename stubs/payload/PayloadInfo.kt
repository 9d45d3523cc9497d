// Part of the Qiyu customer-service SDK stand-in (see ../com/qiyukf/unicorn/ysfkit/unicorn/ui/activity/
// ServiceMessageActivity.kt): extra data a consult source may carry.
package payload

import java.io.Serializable

class PayloadInfo : Serializable
