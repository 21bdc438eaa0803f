package team.opay.offline.acquirer.sdk

// Names the code uses for classes that stand here under another name.
typealias AgentAddress = AgentDepositInfoDto
typealias AgentListPagingSource = AgentDepositPagingSource
typealias FeeDetailItem = FeeItemDto
typealias CheckoutStatus = OrderStatusDto
typealias AgentConfigResource = OrderListCacheResource
typealias FilterAction = AgentListAction

typealias ItemCashierPaymentModeBinding = CashierPaymentModeBinding
typealias ItemDepositInstructionBinding = DepositInstructionBinding
typealias ItemAgentPopupFilterBinding = AgentPopupFilterBinding
typealias ItemPopupFilterBinding = PopupFilterBinding2
typealias ItemDepositAgentBinding = DepositAgentBinding
typealias FragmentBankUssdBinding = BankUssdBinding
typealias FragmentCashResultBinding = CashResultBinding
