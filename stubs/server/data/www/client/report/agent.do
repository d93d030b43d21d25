<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>代理收益</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>代理收益</h3><p>代理收益明细。</p></body></html>
