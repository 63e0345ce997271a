/*
 * Stateless singleton that fetches the bank account list.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.finance.BankAccountModel
import kotlinx.coroutines.Deferred

/**
 *Notes: 获取银行账户
 */
object GetBankAccountListAsyncCall:() -> Deferred<ApiResult<List<BankAccountModel>>>?{
    /**
     * Null comes back, not an empty list, when ProjectManageApi.instance is null.
     */
    override fun invoke(): Deferred<ApiResult<List<BankAccountModel>>>?
            = ProjectManageApi.instance?.getBankAccountListAsync()
}
